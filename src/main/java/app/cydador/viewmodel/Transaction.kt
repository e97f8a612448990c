package app.cydador.viewmodel

/** What CydadorViewModel.evbeTix holds; nothing reads a member of it. */
class Transaction
