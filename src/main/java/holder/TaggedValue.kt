package holder

/** A value with the tag of the role it was made for (26: the SDK's report worker). */
class TaggedValue(val tag: Int, val value: Any?)
