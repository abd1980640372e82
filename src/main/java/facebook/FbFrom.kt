package facebook

/** The page a Facebook sign-in starts from. */
enum class FbFrom { VIP_PAGE }
