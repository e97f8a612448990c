package requests

/** Body of the request that adds members to a post's participants. */
data class AddParticipantsBody(val memberIds: List<String>)
