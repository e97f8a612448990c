/*
 * Holds session records; the one-record constructor wraps its record in an immutable singleton
 * list.
 */
package app.session

import java.util.Collections

class SessionList(val sessions: List<SessionRecord>) {
    constructor(s: SessionRecord): this(Collections.singletonList(s))
}
