package icalcomponent

// biweekly's VTodo under a readable name.
typealias TodoComponent = biweekly.component.VTodo
