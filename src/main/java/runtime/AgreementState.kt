package runtime

/** A flag kept between calls of a listener (the catalog page keeps whether its filter bar is expanded). */
class AgreementState {
    @JvmField var agreed: Boolean = false
}
