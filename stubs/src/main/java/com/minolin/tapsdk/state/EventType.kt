// Stand-in for the survey SDK's event kinds (com.minolin.tapsdk.state.EventType).
package com.minolin.tapsdk.state

enum class EventType { INFO, ERROR }
