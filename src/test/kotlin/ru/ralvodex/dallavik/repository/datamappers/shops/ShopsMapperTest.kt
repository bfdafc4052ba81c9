/*
 * Checks how the shops answer maps to domain shops: status parsing, schedule choice by type, field
 * conversions, required-field errors and order. shop() builds one sale point and lets each test
 * change only the field it checks. base is the single 08:00–22:00 interval used in every schedule.
 */
package ru.ralvodex.dallavik.repository.datamappers.shops

import org.junit.Assert.*
import org.junit.Test
import ru.ralvodex.dallavik.data.network.models.shops.AllShopsResponseNM
import ru.ralvodex.dallavik.data.network.models.shops.AllShopsResponseNM.*
import ru.ralvodex.dallavik.repository.datamappers.exception.DataMappingException

class ShopsMapperTest {
    private val base = IntervalNM("08:00", "22:00")

    /**
     * org defaults to an OrgNM whose partner name is partner, so passing partner = null alone
     * leaves the partner name missing.
     */
    private fun shop(
        id: Int? = 7, status: String? = "active", partner: String? = "P",
        schedule: ScheduleNM? = null, org: OrgNM? = OrgNM("Shop", partner, null)
    ) = ShopNM(id, status, org, GeoNM("City", "Addr", 55.5f, 37.25f), ContactsNM("123"), null, schedule)

    @Test
    fun activeOnlyWhenStatusIsExactlyActive() {
        assertTrue(shop(status = "active").toDomainModel().isActive)
        assertFalse(shop(status = "inactive").toDomainModel().isActive)
        // Only an exact, case-sensitive match counts: "Active" is not active.
        assertFalse(shop(status = "Active").toDomainModel().isActive)
    }

    @Test
    fun baseScheduleFillsDayScheduleOnly_detailedFillsWeekOnly_otherFillsNeither() {
        // Every schedule here carries both a base list and a week list; the type alone decides
        // which of them is mapped.
        val b = shop(schedule = ScheduleNM("base", listOf(base), listOf(WeekNM("mon", listOf(base))))).toDomainModel()
        assertEquals("08:00", b.daySchedule!!.single().openTime)
        assertNull(b.weekSchedule)
        val d = shop(schedule = ScheduleNM("detailed", listOf(base), listOf(WeekNM("mon", listOf(base))))).toDomainModel()
        assertNull(d.daySchedule)
        assertEquals("mon", d.weekSchedule!!.single().day)
        assertEquals("22:00", d.weekSchedule!!.single().daySchedule!!.single().closeTime)
        // An unknown type maps neither list, leaving both schedules null instead of failing.
        val o = shop(schedule = ScheduleNM("other", listOf(base), listOf(WeekNM("mon", listOf(base))))).toDomainModel()
        assertNull(o.daySchedule)
        assertNull(o.weekSchedule)
    }

    @Test
    fun idBecomesString_missingOrgNameBecomesEmpty_coordinatesWidened() {
        // The Int id 42 becomes "42"; a null org name becomes "" while the partner name is still
        // read.
        val s = shop(id = 42, org = OrgNM(null, "P", null)).toDomainModel()
        assertEquals("42", s.id)
        assertEquals("", s.name)
        assertEquals("P", s.partner.name)
        // The float 55.5f widens to a Double; 55.5 is exact in binary, so no rounding comes near
        // the 1e-9 tolerance.
        assertEquals(55.5, s.latitude!!, 1e-9)
    }

    @Test
    fun missingRequiredFieldsThrowNamedException() {
        // Each missing required field throws DataMappingException naming that field: partnerName,
        // status, or salePoints when the list itself is null.
        val e1 = assertThrows(DataMappingException::class.java) { shop(partner = null).toDomainModel() }
        assertEquals("partnerName is required", e1.message)
        val e2 = assertThrows(DataMappingException::class.java) { shop(status = null).toDomainModel() }
        assertEquals("status is required", e2.message)
        val e3 = assertThrows(DataMappingException::class.java) { AllShopsResponseNM(AllShopsNM(null)).toDomainModel() }
        assertEquals("salePoints is required", e3.message)
    }

    @Test
    fun responseKeepsOrderOfSalePoints() {
        // There is no sorting, so ids 3, 1, 2 come out in the same order.
        val list = AllShopsResponseNM(AllShopsNM(listOf(shop(id = 3), shop(id = 1), shop(id = 2)))).toDomainModel()
        assertEquals(listOf("3", "1", "2"), list.map { it.id })
    }
}
