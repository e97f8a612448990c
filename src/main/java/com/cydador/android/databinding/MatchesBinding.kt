package com.cydador.android.databinding

/** The matches screen's binding under the name its observers cast to. */
typealias MatchesBinding = app.binding2.FragmentMatchesBinding
