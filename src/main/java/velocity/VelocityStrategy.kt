package velocity

/** How AxisVelocityTracker estimates velocity: least squares of degree 2, or impulse (kinetic energy). */
enum class VelocityStrategy { Lsq2, Impulse }
