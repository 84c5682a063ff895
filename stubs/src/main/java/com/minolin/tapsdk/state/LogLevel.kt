// Stand-in for the survey SDK's log levels (com.minolin.tapsdk.state.LogLevel).
package com.minolin.tapsdk.state

enum class LogLevel { DEBUG, INFO, ERROR }
