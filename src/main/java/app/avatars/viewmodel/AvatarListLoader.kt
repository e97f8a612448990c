/*
 * Supplies the avatar images offered for one identity type, as a list of Android drawable resource
 * ids. AvatarSelectionViewModel subscribes an AvatarListLoader to its settings stream, after
 * AvatarTypeFlagMapper has reduced each settings value to the single library toggle for that type.
 * Each true value makes the loader build the list for its type and post it to the view model's
 * _avatarIds, which AvatarListObserver then copies into the activity's adapter. A false value
 * posts nothing, so whatever list was last posted stays in place. The type is fixed when the
 * loader is built, so one instance only ever yields one of the two lists.
 */
package app.avatars.viewmodel

import app.codec.PayloadCodec
import app.mapper.Mappers
import com.cydador.android.core.IdentityType
import com.vitastudent.my.R

/**
 * Written as a function object of type (Boolean) -> Unit so it can be passed straight in as the
 * onNext handler. It writes directly into the view model's public _avatarIds, so that field has to
 * stay a MutableLiveData of List<Int> for this class to compile.
 */
class AvatarListLoader(
    private val viewModel: AvatarSelectionViewModel,
    private val type: IdentityType,
    private val provider: PayloadCodec
) : (Boolean) -> Unit {

    /**
     * isShown is the toggle that AvatarTypeFlagMapper picked for the same type the view model
     * passed here: avatarLibrary for CYDADOR, personaAvatarLibrary for PERSONA, userAvatarLibrary
     * for ACCOUNT.
     */
    override fun invoke(isShown: Boolean) {
        // When the toggle is false nothing is posted, so observers keep the previous list, or have
        // none at all if no true value has arrived yet. Turning a library off while the screen is
        // open therefore does not empty it; for example, the emissions true, false, true post two
        // lists and leave the first one showing in between.
        if (isShown) {
            // The list is rebuilt on each true emission rather than cached, and its order is the
            // order in which the adapter receives the ids.
            val avatarIds =
                if (type == IdentityType.CYDADOR) {
                    // CYDADOR gets the 29 themed drawables, from avatar_cydador_art through
                    // avatar_cydador_weight_watchers. Any id added here must exist as a drawable
                    // resource, because a missing R.drawable field stops the build.
                    Mappers.listOfOrEmpty(
                        R.drawable.avatar_cydador_art,
                        R.drawable.avatar_cydador_baby,
                        R.drawable.avatar_cydador_basketball,
                        R.drawable.avatar_cydador_beauty,
                        R.drawable.avatar_cydador_beer,
                        R.drawable.avatar_cydador_books,
                        R.drawable.avatar_cydador_cake,
                        R.drawable.avatar_cydador_calendar,
                        R.drawable.avatar_cydador_camera,
                        R.drawable.avatar_cydador_canoe,
                        R.drawable.avatar_cydador_car,
                        R.drawable.avatar_cydador_cooking_club,
                        R.drawable.avatar_cydador_education,
                        R.drawable.avatar_cydador_family,
                        R.drawable.avatar_cydador_fitness,
                        R.drawable.avatar_cydador_football,
                        R.drawable.avatar_cydador_games,
                        R.drawable.avatar_cydador_guitar,
                        R.drawable.avatar_cydador_holiday,
                        R.drawable.avatar_cydador_motorbike,
                        R.drawable.avatar_cydador_networking,
                        R.drawable.avatar_cydador_pencil,
                        R.drawable.avatar_cydador_pets,
                        R.drawable.avatar_cydador_plane,
                        R.drawable.avatar_cydador_science,
                        R.drawable.avatar_cydador_train,
                        R.drawable.avatar_cydador_video,
                        R.drawable.avatar_cydador_walking,
                        R.drawable.avatar_cydador_weight_watchers
                    )
                } else {
                    // Every type other than CYDADOR, which covers both PERSONA and ACCOUNT, gets
                    // the 117 numbered persona drawables avatar_persona_01 to avatar_persona_117.
                    // The numbering goes from two digits to three at 100, so the next entry would
                    // be avatar_persona_118. Because this is an if/else and not an exhaustive
                    // when, a new IdentityType value would also land in this branch without a
                    // compile error.
                    Mappers.listOfOrEmpty(
                        R.drawable.avatar_persona_01,
                        R.drawable.avatar_persona_02,
                        R.drawable.avatar_persona_03,
                        R.drawable.avatar_persona_04,
                        R.drawable.avatar_persona_05,
                        R.drawable.avatar_persona_06,
                        R.drawable.avatar_persona_07,
                        R.drawable.avatar_persona_08,
                        R.drawable.avatar_persona_09,
                        R.drawable.avatar_persona_10,
                        R.drawable.avatar_persona_11,
                        R.drawable.avatar_persona_12,
                        R.drawable.avatar_persona_13,
                        R.drawable.avatar_persona_14,
                        R.drawable.avatar_persona_15,
                        R.drawable.avatar_persona_16,
                        R.drawable.avatar_persona_17,
                        R.drawable.avatar_persona_18,
                        R.drawable.avatar_persona_19,
                        R.drawable.avatar_persona_20,
                        R.drawable.avatar_persona_21,
                        R.drawable.avatar_persona_22,
                        R.drawable.avatar_persona_23,
                        R.drawable.avatar_persona_24,
                        R.drawable.avatar_persona_25,
                        R.drawable.avatar_persona_26,
                        R.drawable.avatar_persona_27,
                        R.drawable.avatar_persona_28,
                        R.drawable.avatar_persona_29,
                        R.drawable.avatar_persona_30,
                        R.drawable.avatar_persona_31,
                        R.drawable.avatar_persona_32,
                        R.drawable.avatar_persona_33,
                        R.drawable.avatar_persona_34,
                        R.drawable.avatar_persona_35,
                        R.drawable.avatar_persona_36,
                        R.drawable.avatar_persona_37,
                        R.drawable.avatar_persona_38,
                        R.drawable.avatar_persona_39,
                        R.drawable.avatar_persona_40,
                        R.drawable.avatar_persona_41,
                        R.drawable.avatar_persona_42,
                        R.drawable.avatar_persona_43,
                        R.drawable.avatar_persona_44,
                        R.drawable.avatar_persona_45,
                        R.drawable.avatar_persona_46,
                        R.drawable.avatar_persona_47,
                        R.drawable.avatar_persona_48,
                        R.drawable.avatar_persona_49,
                        R.drawable.avatar_persona_50,
                        R.drawable.avatar_persona_51,
                        R.drawable.avatar_persona_52,
                        R.drawable.avatar_persona_53,
                        R.drawable.avatar_persona_54,
                        R.drawable.avatar_persona_55,
                        R.drawable.avatar_persona_56,
                        R.drawable.avatar_persona_57,
                        R.drawable.avatar_persona_58,
                        R.drawable.avatar_persona_59,
                        R.drawable.avatar_persona_60,
                        R.drawable.avatar_persona_61,
                        R.drawable.avatar_persona_62,
                        R.drawable.avatar_persona_63,
                        R.drawable.avatar_persona_64,
                        R.drawable.avatar_persona_65,
                        R.drawable.avatar_persona_66,
                        R.drawable.avatar_persona_67,
                        R.drawable.avatar_persona_68,
                        R.drawable.avatar_persona_69,
                        R.drawable.avatar_persona_70,
                        R.drawable.avatar_persona_71,
                        R.drawable.avatar_persona_72,
                        R.drawable.avatar_persona_73,
                        R.drawable.avatar_persona_74,
                        R.drawable.avatar_persona_75,
                        R.drawable.avatar_persona_76,
                        R.drawable.avatar_persona_77,
                        R.drawable.avatar_persona_78,
                        R.drawable.avatar_persona_79,
                        R.drawable.avatar_persona_80,
                        R.drawable.avatar_persona_81,
                        R.drawable.avatar_persona_82,
                        R.drawable.avatar_persona_83,
                        R.drawable.avatar_persona_84,
                        R.drawable.avatar_persona_85,
                        R.drawable.avatar_persona_86,
                        R.drawable.avatar_persona_87,
                        R.drawable.avatar_persona_88,
                        R.drawable.avatar_persona_89,
                        R.drawable.avatar_persona_90,
                        R.drawable.avatar_persona_91,
                        R.drawable.avatar_persona_92,
                        R.drawable.avatar_persona_93,
                        R.drawable.avatar_persona_94,
                        R.drawable.avatar_persona_95,
                        R.drawable.avatar_persona_96,
                        R.drawable.avatar_persona_97,
                        R.drawable.avatar_persona_98,
                        R.drawable.avatar_persona_99,
                        R.drawable.avatar_persona_100,
                        R.drawable.avatar_persona_101,
                        R.drawable.avatar_persona_102,
                        R.drawable.avatar_persona_103,
                        R.drawable.avatar_persona_104,
                        R.drawable.avatar_persona_105,
                        R.drawable.avatar_persona_106,
                        R.drawable.avatar_persona_107,
                        R.drawable.avatar_persona_108,
                        R.drawable.avatar_persona_109,
                        R.drawable.avatar_persona_110,
                        R.drawable.avatar_persona_111,
                        R.drawable.avatar_persona_112,
                        R.drawable.avatar_persona_113,
                        R.drawable.avatar_persona_114,
                        R.drawable.avatar_persona_115,
                        R.drawable.avatar_persona_116,
                        R.drawable.avatar_persona_117
                    )
                }
            // The settings arrive on the io thread, so the list is posted to the main thread.
            // Every true emission publishes a new list even when it is identical, so observers
            // redraw each time.
            viewModel._avatarIds.postValue(avatarIds);
        }
    }
}
