package requests

/** Body of the request that removes members from a post's participants. */
data class RemoveParticipantsBody(val memberIds: List<String>)
