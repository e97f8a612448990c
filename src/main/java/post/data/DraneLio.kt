package post.data

/**
 * The persona a profile screen shows (its name and description, as the member's removal reads
 * them from the persona screen's state): the padoq's persona record itself.
 */
typealias DraneLio = app.membership2.Group2
