package app.changes.switchmaps

import android.net.Uri
import api.PaymentApi
import app.attachment.AttachmentResizer
import app.chat.model.GroupActivity
import app.chat.model.GroupActivityType
import app.chat.model.GroupEvent
import app.chat.model.GroupMember
import app.chat.model.UserProfile
import app.local.dao.ChatPersonaDao
import app.local.dao.PersonaDao
import app.tasks.bridge.TaskBridge
import auth.session.AuthProvider
import com.cydador.android.data.firebase.model.FirebaseEvent
import com.cydador.android.data.firebase.model.FirebaseMessage
import com.cydador.android.data.firebase.model.FirebaseMessageStatus
import com.cydador.android.data.firebase.model.toFirebaseStatus
import com.cydador.android.data.local.data.model.persona.LocalCompletePersona
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import scheduling.PersonaRepository
import sources.ChildEventSource
import tasks.toCompletable

/**
 * The messages of the chats, kept in the Realtime Database beside the chats that ChatRepository
 * keeps: <cydadorId>/messages/<chatId>/<messageId> holds each message, and
 * <cydadorId>/chats/<chatId>/lastMessage the newest one. Images are stored through the session's
 * storage before they are sent.
 */
class ChatPersonaRepositoryImpl(
    auth: AuthProvider,
    val personaDao: PersonaDao,
    val chatPersonaDao: ChatPersonaDao,
    val dispatcher: PersonaRepository,
    val attachmentResizer: AttachmentResizer
) : PaymentApi {

    val firebaseRoot: DatabaseReference = auth.repository
    val storage = auth.session

    /** The current persona of the cydador and the chat's known members by persona id. */
    class ChatContext(val personaId: String, val members: Map<String, GroupMember>) {

        /**
         * The timeline (MessageBatchHandler) reads the profile's active flag, the last argument,
         * as "sent by the current persona", and shows the sender's name while verified is true.
         */
        fun toProfile(message: FirebaseMessage): UserProfile =
            message.toDomain(true, members[message.sender] ?: GroupMember(message.sender ?: "", role = null),
                message.sender == personaId)
    }

    private fun messages(cydadorId: String, chatId: String) = firebaseRoot.h(cydadorId).h("messages").h(chatId)

    private fun currentPersonaId(cydadorId: String, personaId: String?): Single<String> =
        if (personaId != null) Single.just(personaId)
        else personaDao.getCompletePersona(cydadorId).map { it.persona.id }

    private fun chatContext(cydadorId: String, chatId: String): Single<ChatContext> =
        Single.zip(personaDao.getCompletePersona(cydadorId), personaDao.getCompletePersonas(cydadorId),
            chatPersonaDao.observeChatPersonas(chatId).firstOrError(),
            Function3 { me: LocalCompletePersona, personas: List<LocalCompletePersona>, chatPersonas ->
                val members = chatPersonas.mapNotNull { chatPersona ->
                    personas.firstOrNull { it.persona.id == chatPersona.personaId }
                        ?.let { chatPersona.personaId!! to PersonaDomainMapper(chatPersona).apply(it) }
                }.toMap()
                ChatContext(me.persona.id, members)
            })

    /** The value at the reference, read once. */
    private fun readOnce(reference: DatabaseReference): Single<DataSnapshot> = Single.create { emitter ->
        reference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) = emitter.onSuccess(snapshot)
            override fun onCancelled(error: DatabaseError) {
                emitter.tryOnError(error.toException())
            }
        })
    }

    private fun DataSnapshot.toMessage(): FirebaseMessage? =
        getValue(FirebaseMessage::class.java)?.also { it.id = key }

    /** Writes the message under a new key and as the chat's last message, seen by its sender. */
    private fun send(cydadorId: String, chatId: String, message: FirebaseMessage): cx.a_2 {
        val key = messages(cydadorId, chatId).j().i()
        val values = message.toMap(ja.o_2.a)
        return firebaseRoot.h(cydadorId).m(mapOf(
            "messages/$chatId/$key" to values,
            "chats/$chatId/lastMessage" to values + ("membersViewed" to mapOf(message.sender to true))
        )).toCompletable()
    }

    /**
     * Each message event of the chat whose message is dated since (ms) or later. The timeline subscribes on the
     * main thread, so the context's database reads go to the io scheduler.
     */
    override fun getPaymentStatus(cydadorId: String, chatId: String, since: Long): cx.g_2<GroupEvent> =
        cx.g_2.of(chatContext(cydadorId, chatId).subscribeOn(Schedulers.io()).flatMapPublisher { context ->
            ox.e_2(ChildEventSource<FirebaseMessage>(messages(cydadorId, chatId)), 5)
                .flatMapIterable { event: FirebaseEvent ->
                    val message = event.snapshot?.toMessage()
                    if (message == null || (message.timestamp ?: 0) < since) emptyList()
                    else listOf(GroupEvent(event.op, context.toProfile(message)))
                }
        })

    /**
     * Sends a message from the persona (the cydador's current one when none is given) to the chat:
     * a text, or else an image, with the group activity it reports.
     */
    override fun chargePayment(cydadorId: String, personaId: String?, chatId: String?, text: String?,
                               image: String?, activity: GroupActivity?): cx.a_2 =
        cx.a_2.of(currentPersonaId(cydadorId, personaId).flatMapCompletable { sender ->
            send(cydadorId, chatId!!, FirebaseMessage(sender = sender, text = text, image = image,
                status = activity.toFirebaseStatus()))
        })

    /** Stores the image at the content URI, resized, and answers the URL it is read back from. */
    override fun getPaymentToken(cydadorId: String, chatId: String, personaId: String, uri: String): cx.v_2<String> =
        cx.v_2.of(Single.fromCallable { attachmentResizer.prepareAttachment(Uri.parse(uri)).image.file!! }
            .flatMap { file ->
                val reference = storage.child("$cydadorId/chats/$chatId/$personaId/${file.name}")
                TaskBridge.toObservable(reference.putFile(Uri.fromFile(file)).continueWithTask { reference.downloadUrl })
                    .map { it.toString() }
            })

    /** Hides the message from the persona. */
    override fun createPayment(cydadorId: String, personaId: String?, chatId: String?, messageId: String?): cx.a_2 =
        cx.a_2.of(currentPersonaId(cydadorId, personaId).flatMapCompletable { hiddenFor ->
            messages(cydadorId, chatId!!).h(messageId!!).h("hidden").h(hiddenFor).l(true).toCompletable()
        })

    /** Sends the image at the content URI to the chat. */
    override fun sendMedia(cydadorId: String, chatId: String, userId: String, content: String): cx.a_2 =
        getPaymentToken(cydadorId, chatId, userId, content).k { url -> chargePayment(cydadorId, userId, chatId, null, url) }

    /**
     * Deletes the message for everyone: its image goes, its text becomes the given one and its
     * status DELETED; the chat's last message too when it is this one.
     */
    override fun refundPayment(cydadorId: String, personaId: String?, chatId: String?, message: UserProfile, text: String): cx.a_2 =
        cx.a_2.of(readOnce(firebaseRoot.h(cydadorId).h("chats").h(chatId!!).h("lastMessage")).flatMapCompletable { last ->
            val deleted = mapOf("text" to text, "image" to null, "status" to FirebaseMessageStatus(GroupActivityType.DELETED.value))
            val update = deleted.mapKeys { "messages/$chatId/${message.id}/${it.key}" }.toMutableMap()
            val lastMessage = last.getValue(FirebaseMessage::class.java)
            if (lastMessage != null && lastMessage.sender == message.membership?.userId && lastMessage.timestamp == message.birthDate?.time) {
                update += deleted.mapKeys { "chats/$chatId/lastMessage/${it.key}" }
            }
            firebaseRoot.h(cydadorId).m(update).toCompletable()
        })

    /** The newest messages (at most limit) dated at or before offset (ms), or before now without one. */
    override fun listPayments(cydadorId: String, chatId: String, limit: Int, offset: Long?): cx.v_2<List<UserProfile>> =
        cx.v_2.of(chatContext(cydadorId, chatId).flatMap { context ->
            readOnce(messages(cydadorId, chatId)).map { snapshot ->
                snapshot.children.mapNotNull { it.toMessage() }
                    .filter { offset == null || (it.timestamp ?: 0) <= offset }
                    .sortedBy { it.timestamp ?: 0 }
                    .takeLast(limit)
                    .map { context.toProfile(it) }
            }
        })
}
