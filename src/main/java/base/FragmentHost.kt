package base

/** An activity whose content is a fragment that it adds itself. */
abstract class FragmentHost : f.h_2()
