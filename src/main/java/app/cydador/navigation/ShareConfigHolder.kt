/*
 * Holds one nullable share link config that cannot be reassigned.
 */
package app.cydador.navigation

import app.links.LinkConfig

class ShareConfigHolder(val shareConfig: LinkConfig?)
