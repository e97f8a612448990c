// Stand-in for the Firebase Messaging topic operation: "S" subscribes to the topic, "U" unsubscribes.
package topics

class TopicOperation(@JvmField val operation: String, @JvmField val topic: String)
