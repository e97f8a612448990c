/*
 * Hosts the payments screen: once the base activity is set up, it sets the wrapper layout and puts
 * a new PaymentsFragment into the fl_apw_container container.
 */
package com.cydador.android.ui.pay

import android.os.Bundle
import androidx.fragment.app.commit
import app.feedback.BaseActivity
import com.vitastudent.my.R
import app.component.AppComponent
import app.payments2.PaymentsFragment

class PayWrapperActivity : BaseActivity() {

	override fun injectComponent(component: AppComponent) {
		vm.a_2.d(component, AppComponent::class.java)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_pay_wrapper)
		// Using replace means the container ends up with only this fragment, even if one was
		// already attached.
		supportFragmentManager.commit {
			replace(R.id.fl_apw_container, PaymentsFragment())
		}
	}

}
