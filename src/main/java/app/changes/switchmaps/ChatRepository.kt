package app.changes.switchmaps

import api.OrderApi
import app.chat.model.Group as Group2
import app.chat.model.GroupActivity
import app.chat.model.GroupEventType
import app.chat.model.GroupMember
import app.local.dao.ChatDao
import app.local.dao.ChatPersonaDao
import app.local.dao.CydadorDao
import app.local.dao.PersonaDao
import auth.session.AuthProvider
import com.cydador.android.data.firebase.model.FirebaseChat
import com.cydador.android.data.firebase.model.FirebaseMessage
import com.cydador.android.data.firebase.model.toFirebaseStatus
import com.cydador.android.data.local.data.LocalDatabase
import com.cydador.android.data.local.data.model.firebase.LocalChat
import com.cydador.android.data.local.data.model.firebase.LocalChatPersona
import com.cydador.android.data.local.data.model.cydador.LocalCydador
import com.cydador.android.data.local.data.model.persona.LocalCompletePersona
import sources.ChildEventSource
import sources.ReadChildrenSource
import tasks.toCompletable
import auth2.TokenStore
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class ChatRepository(
    auth: AuthProvider,
    val database: LocalDatabase,
    val chatDao: ChatDao,
    val chatPersonaDao: ChatPersonaDao,
    val cydadorDao: CydadorDao,
    val personaDao: PersonaDao,
    val authProvider: TokenStore

) : OrderApi {
    /**
     * Every remote path below starts from this root, with the cydador id as the first key.
     */
    val firebaseRoot: com.google.firebase.database.DatabaseReference = auth.repository

    /**
     * The merchant is the current persona of merchantCydadorId. The chat id comes from the
     * merchant's chats path and is reused as the key for each member's chat list, the chat details
     * and the local row.
     */
    override fun placeOrder(
        merchantCydadorId: String,
        participants: List<String>,
        chatName: String?,
        firstMessage: String?,
        firstMessageType: String?,
        firstMessageStatus: GroupActivity?
    ): cx.v_2<String> =
        personaDao.getCompletePersona(merchantCydadorId)
            .o(ey.a_2.c)
            .n { merchant: LocalCompletePersona ->
                val merchantChats = firebaseRoot.h(merchantCydadorId)
                    .h("users")
                    .h(merchant.persona.id)
                    .h("chats")
                //This will be used as reference
                val chatId = merchantChats.j().i()
                // The participants and the merchant, as the chat watcher (watchOrder) and the
                // 1:1 look-up (getChatsByIds) read them. Repeated ids collapse to one key.
                val members = mutableMapOf(merchant.persona.id to true)
                //Make sure we skip the sender
                (participants - merchant.persona.id).forEach {
                    // Maps chatId to true for cydadorId/users/<id>/chats of this participant.
                    val cydadorChat = mutableMapOf<String, Any?>()
                    cydadorChat[chatId] = true
                    members[it] = true
                    firebaseRoot.h(merchantCydadorId)
                        .h("users")
                        .h(it)
                        .h("chats")
                        .m(cydadorChat)
                }
                //The rest of the details
                val detail = mutableMapOf<String, Any?>()
                detail["title"] = chatName
                detail["members"] = members
                //Last message
                detail["lastMessage"] = FirebaseMessage(
                    sender = merchant.persona.id,
                    text = firstMessage,
                    image = firstMessageType,
                    status = firstMessageStatus?.toFirebaseStatus(),
                    membersViewed = mutableMapOf(merchant.persona.id to true)
                ).toMap(ja.o_2.a)
                // The details hold the title, the members and the first message. That message's
                // membersViewed starts with only the merchant, who is its author.
                firebaseRoot.h(merchantCydadorId)
                    .h("chats")
                    .h(chatId)
                    .m(detail)
                //Now save it locally
                val chat = FirebaseChat(chatId, merchantCydadorId, null, members, chatName)
                // members is never null here, which ChatSaveRunnable requires. The merchant is
                // passed as the current user.
                saveChat(this, chat, merchant.persona.id)
                // The chat id is the single value emitted.
                return@n chat.id!!
            }


    /**
     * Hands ReadChildrenSource the membersViewed path of the order's last message, with the
     * current persona id mapped to true.
     */
    override fun cancelOrder(cydadorId: String, orderId: String): cx.a_2 =
        tx.l_2(personaDao.getCompletePersona(cydadorId)) { merchantPersona: LocalCompletePersona ->
            nx.b_2(
                ReadChildrenSource(
                    firebaseRoot.h(cydadorId)
                        .h("chats")
                        .h(orderId)
                        .h("lastMessage")
                        .h("membersViewed"),
                    mapOf(merchantPersona.persona.id to true)
                )
            )
        }

    /**
     * Without a firebase token nothing is touched. With a token, each local cydador targets
     * users/<persona>/devices/<token>. Padoqs whose row has no persona are skipped.
     */
    override fun clearOrders(): cx.a_2 = nx.f_2(Callable {
        val myToken = authProvider.getFirebaseToken()
        if (myToken != null) {
            (cydadorDao.getAll().blockingGet() as List<LocalCydador>).forEach { cydador ->
                val persona = personaDao.getCompletePersona(cydador.id).d()
                val completePersona = persona.persona ?: return@forEach
                firebaseRoot.h(cydador.id)
                    .h("users")
                    .h(completePersona.id)
                    .h("devices")
                    .h(myToken)
                    .k()
            }
            Unit
        } else {
            null
        }
    })

    /**
     * ActiveChatFilter drops chats the current user is inactive in. ChatObservableFactory turns
     * each remaining chat into a Group2 stream.
     */
    override fun listAllOrders(): cx.g_2<List<Group2>> =
        chatDao.getAllChats()
            .o(ActiveChatFilter)
            .f(600L, TimeUnit.MILLISECONDS, ey.a_2.b)
            .l { list: List<LocalChat> ->
                val chats = ox.u_2(list).r().d(ey.a_2.c).a(ChatObservableFactory(this)).e().x(list.size)
                ox.k0_2(chats).y()
            }

    /**
     * ChatLoader turns each emission of the local chat row into a Group2 stream.
     */
    override fun getOrder(orderId: String, cydadorId: String): cx.g_2<Group2> =
        chatDao.observeChat(orderId, cydadorId).l(ChatLoader(this))


    /**
     * Looks up a local chat of the cydador with exactly these participants and maps it through
     * observeChat.
     */
    override fun createOrder(
        cydadorId: String,
        orderParticipants: List<String>
    ): cx.v_2<Group2> =
        tx.k_2(chatDao.getChatsByIds(cydadorId, orderParticipants)) { chat: LocalChat ->
            observeChat(this, chat).k()
        }.w(ey.a_2.c)

    /**
     * Before the chats path of the cydador is watched, the device token is stored under the
     * persona's devices with the value false.
     */
    override fun watchOrder(
        cydadorId: String,
        personaId: String
    ): cx.g_2<Unit> =
        nx.f_2 {
            // Without a token the device entry is skipped, but watching still starts.
            val token = authProvider.getFirebaseToken()
            if (token != null)
                updateOrderStatus(token, cydadorId, personaId)

            chatDao.deleteChat(cydadorId)
        }.e(
            ox.e_2(
                ChildEventSource<FirebaseChat>(
                    firebaseRoot
                        .h(cydadorId)
                        .h("chats")
                ),
                5
            )
                .p(ey.a_2.c)
                .o { event ->
                    val cht = sa.b_2.b(event.snapshot!!.a.i.value, FirebaseChat::class.java)
                    // Chats that fail to parse are ignored.
                    if (cht != null) {
                        val members = cht.members
                        // The chat is kept only if it lists this persona. Unless it is a
                        // single-user chat, the persona's member flag must also be true.
                        if (members != null
                            && members.containsKey(personaId)
                            && (cht.isSingleUserChat() || members[personaId] == true)
                        ) {
                            // The id comes from the event key and the cydador id from the watched
                            // cydador. Both are set before the chat is saved.
                            cht.id = event.snapshot!!.a()
                            cht.cydadorId = cydadorId
                            val chatMembers = cht.members
                            if (chatMembers != null && chatMembers.containsKey(personaId)) {
                                firebaseRoot.h(cydadorId)
                                    .h("messages")
                                    .h(cht.id!!)
                                    .c(true)
                            }

                            // Added and changed chats are saved locally for this persona. Removed
                            // chats are deleted from the device.
                            when (event.op) {
                                GroupEventType.ADD, GroupEventType.CHANGE ->
                                    saveChat(this, cht, personaId)
                                GroupEventType.REMOVE -> {
                                    x00.a_2.a.a("Remove chat: $cht")
                                    chatDao.deleteChat(cht.id!!)
                                }
                                else -> {}
                            }
                        }
                    }
                    Unit
                }
        )

    /**
     * The map holds a single entry, token to false, for cydadorId/users/<personaId>/devices.
     */
    override fun updateOrderStatus(
        token: String,
        cydadorId: String,
        personaId: String
    ) {
        val map = mutableMapOf<String, Any?>()
        map[token] = false
        firebaseRoot.h(cydadorId)
            .h("users")
            .h(personaId)
            .h("devices")
            .m(map)
    }

    /**
     * The stored member flag is the inverse of refunded. For example, refunded=true stores false.
     */
    override fun refundOrder(cydadorId: String, orderId: String, refunded: Boolean): cx.a_2 =
        tx.l_2(personaDao.getCompletePersona(cydadorId)) { persona: LocalCompletePersona ->
            firebaseRoot.h(cydadorId)
                .h("chats")
                .h(orderId)
                .h("members")
                .h(persona.persona.id)
                .l(!refunded)
                .toCompletable()
        }

    /**
     * When activate is true, the persona mapped to true goes to the chat's inactiveMembers path,
     * followed by the messages call with false. Otherwise the persona is unlinked from the chat on
     * both sides and the local chat row is deleted.
     */
    override fun shipOrder(
        cydadorId: String,
        orderId: String,
        personaId: String,
        activate: Boolean,
        dispose: Boolean
    ): cx.a_2 =
        if (activate) {
            nx.b_2(
                ReadChildrenSource(
                    firebaseRoot.h(cydadorId)
                        .h("chats")
                        .h(orderId)
                        .h("inactiveMembers"),
                    mapOf(personaId to true)
                )
            )
                .d(cx.e_2 {
                    firebaseRoot.h(cydadorId)
                        .h("messages")
                        .h(orderId)
                        .c(false)
                })
        } else
            nx.f_2(Callable {
                //Remove the persona from the chat members
                firebaseRoot.h(cydadorId)
                    .h("chats")
                    .h(orderId)
                    .h("members")
                    .h(personaId)
                    .k()
                //Remove the chat from the persona's chat list
                firebaseRoot.h(cydadorId)
                    .h("users")
                    .h(personaId)
                    .h("chats")
                    .h(orderId)
                    .k()

                // dispose only adds removal of the chat data. The member and chat-list removals
                // happen either way.
                if (dispose) {
                    //Remove the chat from firebase
                    firebaseRoot.h(cydadorId).h("chats").h(orderId).k()
                    firebaseRoot.h(cydadorId)
                        .h("messages")
                        .h(orderId)
                        .k()
                }


                // Runs whether or not dispose is set.
                firebaseRoot.h(cydadorId)
                    .h("messages")
                    .h(orderId)
                    .c(false)

                //Delete this chat from the device
                chatDao.deleteChat(orderId)
                Unit
            })


    override fun getOrderItems(cydadorId: String, orderId: String): cx.g_2<List<GroupMember>> =
        chatPersonaDao.observeChatPersonas(orderId)
            .p(ey.a_2.c)
            .l { members: List<LocalChatPersona> ->
                toDomainMembers(this, members, cydadorId)
            }


    /**
     * All local rows are inserted with blocked and inactive set to false.
     */
    override fun addOrderItems(
        cydadorId: String,
        orderId: String,
        personaIds: List<String>
    ): cx.a_2 {
        val ids = ox.u_2(personaIds)
        // For one id, the member flag goes under chats/<orderId>/members. UserChatLinker then adds
        // the chat to users/<id>/chats.
        val addMember = ix.h_2<String, cx.a_2> { id ->
            x00.a_2.a.a("Adding new member $id to chat $orderId")
            firebaseRoot.h(cydadorId)
                .h("chats")
                .h(orderId)
                .h("members")
                .h(id)
                .l(true)
                .toCompletable()
                .d(UserChatLinker(AddUserChatAction(this, cydadorId, orderId), id))
        }
        // Concurrency is unbounded: Int.MAX_VALUE is the limit, so all ids are handled at once.
        kx.b_2.a(Int.MAX_VALUE, "maxConcurrency")
        // The writes complete on the main thread; the local rows are saved on io.
        return ox.s_2(ids, addMember, false, Int.MAX_VALUE).k(ey.a_2.c).d(cx.e_2 { observer ->
            //Make sure we save these as chat-persona references locally
            chatPersonaDao.insertChatPersonas(personaIds.map { id ->
                LocalChatPersona(
                    chatId = orderId,
                    personaId = id,
                    blocked = false,
                    inactive = false
                )
            })
            observer.onComplete()
        })
    }


    override fun getOrderCount(): cx.g_2<Int> = chatDao.countChats()

    override fun observeOrder(
        targetPersonaId: String,
        orderId: String
    ): cx.k_2<Group2> =
        px.h_2(chatDao.findChat(targetPersonaId, orderId)) { chat: LocalChat? ->
            ox.m_2(observeChat(this, chat!!), 0L)
        }

    /**
     * Reads the stored chat by id and maps it to a Group2 through observeChat.
     */
    override fun getOrderSummary(cydadorId: String, orderId: String): cx.v_2<Group2> =
        chatDao.getChat(orderId)
            .j { chat: LocalChat -> observeChat(this, chat).k() }
            .w(ey.a_2.c)

    //Some domain mappers and converters
    companion object {

        // Keeps only chats where currentUserInactive is false. An empty list stays empty.
        private object ActiveChatFilter : ix.h_2<List<LocalChat>, List<LocalChat>> {
            override fun apply(chats: List<LocalChat>) = chats.filter { !it.currentUserInactive }
        }

        class ChatLoader(val repository: ChatRepository) :
            ix.h_2<LocalChat, cx.g_2<Group2>> {
            override fun apply(chat: LocalChat) = observeChat(repository, chat)
        }

        /**
         * Maps the chat personas to [GroupMember]s with their names and extra details
         * @see [LocalChatPersona] Details of a user in a chat
         * @see [GroupMember] The returned [GroupMember] object
         */
        fun toDomainMembers(
            repository: ChatRepository,
            chatPersonas: List<LocalChatPersona>,
            cydadorId: String
        ): cx.g_2<List<GroupMember>> {
            // Each chat persona is mapped to a member stream. The list size is passed as the
            // expected count.
            val members = cx.g_2.m(chatPersonas)
                .r()
                .d(ey.a_2.c)
                .a(ChatPersonaDomainMapper(repository, cydadorId))
                .e()
                .x(chatPersonas.size)
            return ox.k0_2(members).y() as cx.g_2<List<GroupMember>>
        }

        // Combines the chat's cydador with its chat personas. ChatDomainMapper then maps each pair
        // into the Group2.
        fun observeChat(
            repo: ChatRepository,
            chat: LocalChat
        ): cx.g_2<Group2> {
            val cydador: cx.g_2<LocalCydador> = cx.g_2(repo.cydadorDao.findById(chat.cydadorId!!).toFlowable())
            val chatPersonas: cx.g_2<List<LocalChatPersona>> =
                repo.chatPersonaDao.observeChatPersonas(chat.id!!)
            val bufferSize = cx.g_2.i
            val sources = arrayOf<org.reactivestreams.Publisher<*>>(cydador, chatPersonas)
            kx.b_2.a(bufferSize, "bufferSize")
            // Combines the cydador with the chat personas, then maps both into the chat
            return ox.n0_2(sources, null, kx.a_2.b_2(CydadorChatsPairer.instance), bufferSize, false)
                .l(ChatDomainMapper(repo, chat))
        }

        /**
         * Save the given chat to the device
         */
        fun saveChat(
            repo: ChatRepository,
            firebaseChat: FirebaseChat,
            currentuserId: String
        ) {
            // The delete and the two inserts of ChatSaveRunnable run as one unit.
            val database = repo.database
            val save = ChatSaveRunnable(repo, firebaseChat, currentuserId)
            // Runs the save inside a database transaction
            database.d()
            // database.o() is reached only when run() completes. database.j() runs even if the
            // save throws.
            try {
                save.run()
                database.o()
            } finally {
                database.j()
            }
        }

    }

    /**
     * Carries the repository plus the cydador and chat ids that UserChatLinker needs for the
     * chat-list path.
     */
    class AddUserChatAction(
        val chatRepository: ChatRepository,
        val cydadorId: String,
        val chatId: String
    )
}
