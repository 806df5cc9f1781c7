/*
 * Scans app.ui.binding2 and app.ui.binding3 for binding classes by file name and inflates each
 * one. A merge layout uses the inflate that takes a parent. Binding the root again must give a
 * binding with that same root, and all 88 classes must pass.
 */
package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.calvatro.bizs.home.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayoutAndBindsItsRoot() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val bound = listOf("app.ui.binding2", "app.ui.binding3").flatMap { pkg ->
            // main and the tests each have a folder of this package, and the class loader may name one twice
            val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().map { File(it.toURI()) }
            // The pattern keeps names ending in Binding plus optional digits, such as
            // TopicListBinding3.class, and drops nested classes because $ is not a word character;
            // distinct removes a file found in both folders.
            dirs.flatMap { it.list()!!.toList() }.filter { Regex("\\w+Binding\\d*\\.class").matches(it) }.distinct().sorted().map { file ->
                val type = Class.forName("$pkg.${file.removeSuffix(".class")}")
                val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                val binding = if (inflate != null) inflate.invoke(null, inflater) as ViewBinding
                // a <merge> layout is inflated into its parent
                else type.methods.single { it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)) }
                    .invoke(null, inflater, FrameLayout(context)) as ViewBinding
                val again = type.getMethod("bind", View::class.java).invoke(null, binding.root) as ViewBinding
                // The class name is the failure message, so it tells which binding gave back
                // another root.
                assertSame(type.simpleName, binding.root, again.root)
                type.simpleName
            }
        }
        assertEquals(88, bound.size)
    }
}
