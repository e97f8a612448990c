package com.cydador.android.features.onboarding

import android.content.Context
import android.util.AttributeSet
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.cydador.android.core.ui.views.spinner.MaterialSpinner
import keys.StringIntKey
import onboarding.CountryCodePickerClickListener
import onboarding.NameComparator
import app.mapper.Mappers
import java.util.Locale

class PhoneCountryCodeSpinner(context: Context, attrs: AttributeSet) : MaterialSpinner(context, attrs, 0) {

    private var lastSelectedRegion:StringIntKey? = null

    var listener: ((StringIntKey?) -> Unit)? = null

    init {
        // The default region comes from the device locale. libphonenumber returns 0 for a region
        // it does not know, so the text would read "+0".
        val country = Locale.getDefault().country
        val countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(country)
        val countryCodePair = StringIntKey(country, countryCode)

        setLastSelectedPhoneRegion(countryCodePair)
        listener?.invoke(lastSelectedRegion)

        // map each supported region code to its country name in the default language,
        // the display name will be shown in the list.
        val countrySet: Map<String, String> = PhoneNumberUtil.getInstance().supportedRegions
            .associateWith { Locale(Locale.getDefault().language, it).displayCountry }
        // order the entries with NameComparator
        val sortedMap = countrySet.toList().sortedWith(NameComparator()).toMap()
        // Now we have to get display list based on a <Flag + CountryName + CountryCodeWithPlus>
        val displayList = sortedMap.mapValues {
            "${Mappers.toFlagEmoji(it.key)} ${it.value} +(${PhoneNumberUtil.getInstance().getCountryCodeForRegion(it.key)})"
        }
        // toMap and mapValues keep the sorted order. Each value reads like "<flag> United Kingdom
        // +(44)", keyed by region code "GB".
        setOnClickListener(CountryCodePickerClickListener(this, context, displayList))
    }

    fun getLastSelectedPhoneRegion(): StringIntKey? = lastSelectedRegion

    fun setLastSelectedPhoneRegion(selectedRegion: StringIntKey?) {
        // Shows the calling code alone, e.g. "+44" for region GB.
        setText("+${selectedRegion?.count}")
        lastSelectedRegion = selectedRegion
    }

}
