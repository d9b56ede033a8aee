package app.actions

class TokenRequestHandler : M6.a_2() {
    /**
     * Always returns false.
     */
    override fun a(): Boolean {
        return false
    }

    override fun b(p0: M6.h_2): M6.q_2 {
        val response = M6.q_2()
        // Returns a new empty response and never reads the request.
        return response
    }

}
