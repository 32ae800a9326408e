package app.tls

import connection.PoolTimer
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import tasks.Defaults

class ConnectionPool {

    @JvmField
    val pool: Any

    constructor(mode: Int) {
        // Mode 1 holds a plain set; every other mode uses a timer counting in minutes.
        pool = if (mode != 1) createPool(TimeUnit.MINUTES) else LinkedHashSet<Any?>()
    }

    /**
     * Builds a timer-backed pool counting in the given unit, with the same defaults as the non-1
     * modes.
     */
    constructor(timeUnit: TimeUnit) {
        pool = createPool(timeUnit)
    }

    companion object {
        private fun createPool(timeUnit: TimeUnit): Any {
            return PoolTimer(Defaults.DEFAULT, timeUnit)
        }
    }
}
