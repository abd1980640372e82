package databinding

/** The history page's binding, under the package HistoryFragment imports. */
typealias HistoryBinding = app.ui.binding.HistoryBinding
