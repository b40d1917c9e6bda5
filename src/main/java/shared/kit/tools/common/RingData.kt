package shared.kit.tools.common

/** The ring list the server sends. */
data class RingData(val list: List<Ring>) {
    /**
     * Gson fills these by name, so the names must match the keys in the server's JSON.
     */
    data class Ring(val id: Int, val name: String, val url: String)
}
