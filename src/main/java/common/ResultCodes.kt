package common

import payment2.GooglePayer

/** Name of a billing or payer result code, e.g. "USER_CANCELED"; unknown codes give their number. */
fun Int.formatResultCode(): String = GooglePayer.responseCodeNames[this] ?: toString()
