/*
 * Three tables indexed by ordinal give case numbers for username validation results, password
 * validation results and gender values. The static initializer builds and fills them in that order
 * on first use. Any constant with no entry reads 0 and matches no case.
 */
package onboarding2;

public final class EnumSwitchMaps {

    public static final int[] $SwitchMap$username$UsernameCheck = new int[app.validation2.ValidationResult.values().length];
    public static final int[] $SwitchMap$password$PasswordError;
    public static final int[] $SwitchMap$profile$Gender;

    static {
        // Only two ValidationResult constants get cases here; any others stay 0.
        $SwitchMap$username$UsernameCheck[app.validation2.ValidationResult.INVALID.ordinal()] = 1;
        $SwitchMap$username$UsernameCheck[app.validation2.ValidationResult.IS_CYDADOR.ordinal()] = 2;
        // PasswordValidationResult has six mapped results, numbered 1 to 6; for example,
        // EQUAL_TO_USERNAME reads 3.
        $SwitchMap$password$PasswordError = new int[app.validation.PasswordValidationResult.values().length];
        $SwitchMap$password$PasswordError[app.validation.PasswordValidationResult.TOO_SHORT.ordinal()] = 1;
        $SwitchMap$password$PasswordError[app.validation.PasswordValidationResult.TOO_LONG.ordinal()] = 2;
        $SwitchMap$password$PasswordError[app.validation.PasswordValidationResult.EQUAL_TO_USERNAME.ordinal()] = 3;
        $SwitchMap$password$PasswordError[app.validation.PasswordValidationResult.EQUAL_TO_CYDADOR.ordinal()] = 4;
        $SwitchMap$password$PasswordError[app.validation.PasswordValidationResult.STARTS_WITH_PASSWORD.ordinal()] = 5;
        $SwitchMap$password$PasswordError[app.validation.PasswordValidationResult.INVALID.ordinal()] = 6;
        // Each of the four listed Gender values gets a case from 1 to 4.
        $SwitchMap$profile$Gender = new int[user.Gender.values().length];
        $SwitchMap$profile$Gender[user.Gender.MALE.ordinal()] = 1;
        $SwitchMap$profile$Gender[user.Gender.FEMALE.ordinal()] = 2;
        $SwitchMap$profile$Gender[user.Gender.OTHER.ordinal()] = 3;
        $SwitchMap$profile$Gender[user.Gender.RATHER_NOT_SAY.ordinal()] = 4;
    }
}
