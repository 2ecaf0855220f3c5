/*
 * Base types for the host's ad-show states.
 */
package app.ads

// The ad-show state that the app-wide view model (the host) keeps; it starts idle
interface AdStateHost

abstract class AdState

/**
 * The starting state; it keeps the host it belongs to.
 */
class AdIdleState(val host: AdStateHost) : AdState()
