package app.cydador.viewmodel

/** The padoq that CydadorViewModel.selectedCydador holds; nothing reads a member of it. */
class Inventory
