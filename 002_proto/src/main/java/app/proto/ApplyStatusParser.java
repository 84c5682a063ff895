/*
 * Supplies the object that ApplyStatus keeps as internalValueMap; the class declares no members of
 * its own.
 */
package app.proto;

import com.google.a.bp;

class ApplyStatusParser implements bp<ApplyStatus> {
}
