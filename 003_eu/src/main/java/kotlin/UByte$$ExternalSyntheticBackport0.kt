/*
 * Provides static helpers that build an immutable three-element set and release an arbitrary
 * object according to its runtime type. The one-argument release method checks types in order and
 * calls close, recycle or release on the object. Executors go to a method that shuts them down and
 * blocks until they terminate. Any other type reaches a method that throws
 * IllegalArgumentException.
 */
package kotlin

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

object `UByte$$ExternalSyntheticBackport0` {
  @JvmStatic
  fun m(element1: Any?, element2: Any?, element3: Any?): MutableSet<Any?> {
    // Set.of throws NullPointerException for a null element and IllegalArgumentException if two
    // elements are equal.
    return java.util.Set.of(element1, element2, element3)
  }

  // Closes, shuts down or releases the given object depending on its type.
  @JvmStatic
  fun m(releasable: Any?) {
    if (releasable is AutoCloseable) {
      releasable.close()
      return
    }

    if (releasable is ExecutorService) {
      m(releasable)
      return
    }

    if (releasable is TypedArray) {
      releasable.recycle()
      return
    }

    if (releasable is MediaMetadataRetriever) {
      releasable.release()
      return
    }

    if (releasable is MediaDrm) {
      releasable.release()
      return
    }

    `m$1`(releasable)
  }

  @JvmStatic
  fun m(service: ExecutorService) {
    // Shutdown has no effect on the common pool, so awaiting its termination would never finish.
    if (service === ForkJoinPool.commonPool()) return

    if (service.isTerminated) return

    service.shutdown()
    val awaitTimeoutDays = 1L

    var retry: Boolean
    var interrupted = false
    // Waits until terminated; the first interrupt forces shutdownNow, later ones are ignored.
    do {
      try {
        retry = !service.awaitTermination(awaitTimeoutDays, TimeUnit.DAYS)
      } catch (e: InterruptedException) {
        if (!interrupted) {
          interrupted = true
          service.shutdownNow()
        }
        retry = true
      }
    } while (retry)

    // Restores the interrupt status that the catch consumed, so callers still see it.
    if (interrupted) {
      Thread.currentThread().interrupt()
    }
  }

  @JvmStatic
  fun `m$1`(releasable: Any?) {
    throw IllegalArgumentException()
  }
}
