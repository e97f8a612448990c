package app.event

/** Partner details an Event carries as metadata (VideoItem's regionPolicySection); no member is read. */
class PartnerDetails
