// Stand-in for androidx.navigation:navigation-fragment-ktx 2.3.5 (not served here): its
// Fragment.findNavController() extension, which calls NavHostFragment.findNavController.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
