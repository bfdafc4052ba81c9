/*
 * Checks the distance from a possibly missing point to a possibly missing coordinate pair, and its
 * text in metres or kilometres. Robolectric supplies the application's resources, from which the
 * unit words come.
 */
package ru.ralvodex.dallavik.ui.shops.mvi

import org.robolectric.RuntimeEnvironment
import android.content.res.Resources
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

@RunWith(RobolectricTestRunner::class)
class LocationCalculationsTest {
    private val res: Resources get() = RuntimeEnvironment.getApplication().resources

    @Test
    fun distanceIsNullWhenAnyInputMissing() {
        assertNull((null as GeoPoint?).distanceTo(1.0, 1.0))
        assertNull(GeoPoint(0.0, 0.0).distanceTo(null, 1.0))
        assertNull(GeoPoint(0.0, 0.0).distanceTo(1.0, null))
    }

    @Test
    fun distanceAlongEquatorOneDegreeIsAbout111km() {
        val d = GeoPoint(0.0, 0.0).distanceTo(0.0, 1.0)!!
        // One degree of longitude on the equator is about 111.32 km, checked within 500 m.
        assertEquals(111_320f, d, 500f)
        assertEquals(0f, GeoPoint(10.0, 20.0).distanceTo(10.0, 20.0)!!, 0.001f)
    }

    @Test
    fun textShowsTruncatedMetersBelowOneKmAfterRounding() {
        assertNull(distanceToText(res, null))
        // Below the kilometre threshold the metres are cut, not rounded: 949.9 shows as 949.
        assertEquals("949 м", distanceToText(res, 949.9f))
        // half-way values round up: 950 m is 1.0 km and 1950 m is 2.0 km
        assertEquals("1.0 км", distanceToText(res, 950f))
        assertEquals("2.0 км", distanceToText(res, 1950f))
        assertEquals("12.3 км", distanceToText(res, 12_345f))
    }
}
