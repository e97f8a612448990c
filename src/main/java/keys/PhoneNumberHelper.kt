package keys

/**
 * The phone number helper the onboarding screen hands its view model; the view model parses and
 * formats numbers with libphonenumber's PhoneNumberUtil itself.
 */
class PhoneNumberHelper
