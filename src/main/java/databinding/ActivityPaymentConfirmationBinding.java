/*
 * Inflates the payment confirmation layout and resolves every named view under its ScrollView root
 * inside the constructor. The Google Pay area is resolved by a nested
 * LayoutGooglePayButtonBinding. Since inflate is the only entry point, each instance owns a
 * freshly inflated tree that has no parent yet.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydador.android.core.ui.views.textinput.CurrencyInput;
import com.vitastudent.my.R;

/**
 * Views of res/layout/activity_payment_confirmation.xml, which PaymentConfirmationActivity and its
 * observers use.
 */
public final class ActivityPaymentConfirmationBinding implements ViewBinding {

    /**
     * All fields are final and filled exactly once, by the constructor's lookups.
     */
    @NonNull public final ScrollView rootView;
    @NonNull public final LinearLayout alternativePaymentsGroup;
    @NonNull public final CurrencyInput amountInput;
    @NonNull public final TextView amountText;
    @NonNull public final LinearLayout balanceGroup;
    @NonNull public final TextView balanceText;
    @NonNull public final TextView balanceWarning;
    @NonNull public final LayoutGooglePayButtonBinding googlePayLayout;
    @NonNull public final ProgressBar loadingIndicator;
    @NonNull public final Button payButton;
    @NonNull public final TextView paymentMethodSummary;
    @NonNull public final TextView paymentMethodTitle;
    @NonNull public final TextView reviewMessage;
    @NonNull public final TextView titleText;
    @NonNull public final Button topUpButton;
    @NonNull public final Button walletButton;
    @NonNull public final ProgressBar walletLoader;

    /**
     * Every lookup runs under rootView, so only views inside this inflated tree are found, never
     * views with the same id elsewhere in a window.
     */
    private ActivityPaymentConfirmationBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        alternativePaymentsGroup = rootView.findViewById(R.id.alternative_payments_group);
        amountInput = rootView.findViewById(R.id.amount_input);
        amountText = rootView.findViewById(R.id.amount_text);
        balanceGroup = rootView.findViewById(R.id.balance_group);
        balanceText = rootView.findViewById(R.id.balance_text);
        balanceWarning = rootView.findViewById(R.id.balance_warning);
        // The subtree with id google_pay_layout is handed to the nested binding's bind, which
        // resolves the Google Pay views inside that subtree rather than under rootView.
        googlePayLayout = LayoutGooglePayButtonBinding.bind(rootView.findViewById(R.id.google_pay_layout));
        loadingIndicator = rootView.findViewById(R.id.loading_indicator);
        payButton = rootView.findViewById(R.id.pay_button);
        paymentMethodSummary = rootView.findViewById(R.id.payment_method_summary);
        paymentMethodTitle = rootView.findViewById(R.id.payment_method_title);
        reviewMessage = rootView.findViewById(R.id.review_message);
        titleText = rootView.findViewById(R.id.title_text);
        topUpButton = rootView.findViewById(R.id.top_up_button);
        walletButton = rootView.findViewById(R.id.wallet_button);
        walletLoader = rootView.findViewById(R.id.wallet_loader);
    }

    @NonNull
    public static ActivityPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes from
        // the XML are not applied until it is added to a parent. The cast requires the layout's
        // root element to be a ScrollView.
        return new ActivityPaymentConfirmationBinding(
                (ScrollView) inflater.inflate(R.layout.activity_payment_confirmation, null, false));
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
