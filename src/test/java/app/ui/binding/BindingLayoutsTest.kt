/*
 * Inflates every ViewBinding class found in two packages, except the three known to clash, through
 * its static inflate, then binds the inflated root again through bind. It collects one message for
 * each class that throws and expects none. The class scan reads .class files from each package's
 * classpath directories.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.calvatro.bizs.home.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * Bindings whose layout cannot hold their views: another binding of the same layout needs
     * another root class or another class for the same id (comment_input, recommend),
     * or the included header's id is also an ImageView's id inside it (rank_month).
     */
    private val clashing = setOf("CommentInputBinding", "RecommendBinding2", "RankMonthBinding")

    @Test
    fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        // The app theme wraps the context so that theme attributes used by the layouts resolve
        // during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val classes = (bindingClasses("app.ui.binding") + bindingClasses("app.home.databinding"))
            .filter { it.simpleName !in clashing }
        val failures = classes.mapNotNull { c ->
            try {
                // Both methods are called by reflection, so an exception raised inside them
                // arrives wrapped in InvocationTargetException, and its targetException is what
                // the failure message shows.
                val binding = c.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                c.getMethod("bind", View::class.java).invoke(null, binding.root)
                null
            } catch (e: InvocationTargetException) {
                "${c.simpleName}: ${e.targetException}"
            }
        }
        assertEquals(listOf<String>(), failures)
        // Pinning the count makes the test fail when the scan finds more or fewer bindings, not
        // only when a binding throws.
        assertEquals(79, classes.size)
    }

    private fun bindingClasses(pkg: String): List<Class<*>> {
        val loader = javaClass.classLoader!!
        // distinct drops a directory that is reported twice. Names containing '$' are nested
        // classes and are skipped. The rest are loaded by name and kept only if they implement
        // ViewBinding.
        return loader.getResources(pkg.replace('.', '/')).toList().distinct()
            .flatMap { File(it.toURI()).listFiles().orEmpty().toList() }
            .map { it.name }.filter { it.endsWith(".class") && '$' !in it }
            .map { loader.loadClass("$pkg.${it.removeSuffix(".class")}") }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }
}
