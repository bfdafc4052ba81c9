/*
 * Parses loyalty-progress JSON with Moshi's Kotlin reflection adapter and maps its params list to
 * the blocks of the card's level section. blocks() wraps the given params in data.params, treats a
 * null list as empty and maps it, so each test supplies only the params array. Each param is
 * picked by its name: title, progress_bar, right_upper and status. The indexed items of status
 * give the remaining-amount line and the target line.
 */
package ru.ralvodex.dallavik.repository.datamappers.profile

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ralvodex.dallavik.data.network.models.profile.LoyaltyProgressNM
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressBar
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressButton
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressHeader

/** Rule under the card's level block: the server's loyalty-progress layout becomes the blocks the card shows. */
class LoyaltyProgressMapperTest {

    /**
     * Built once for the class; KotlinJsonAdapterFactory lets Moshi fill Kotlin constructors by
     * reflection.
     */
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(LoyaltyProgressNM::class.java)

    /** As ProfileRepositoryImpl.getLoyaltyProgress reads the answer. */
    private fun blocks(params: String) = adapter.fromJson("""{"data":{"params":$params}}""")!!.data.params.orEmpty().toDomainModel()

    @Test
    fun `the layout's named params become the title, bar, button and the level status with its target`() {
        val blocks = blocks("""[
            {"name":"title","value":"Gold","text_color":"#FFD700"},
            {"name":"progress_bar","type":"image","image_url":"https://img.example/bar.png"},
            {"name":"right_upper","value":"Share","on_click":{"action_type":"share","value":"invite"}},
            {"name":"status","items":[
                {"index":0,"params":[{"name":"left","value":"Spend","type":"text"},{"name":"left","value":"500","type":"sum"},
                    {"name":"right","value":"coin"},{"name":"right","value":".png"}]},
                {"index":1,"params":[{"value":"to Platinum","text_color":"#111"},{"value":"2000","text_color":"#222"}]}]}]""")

        assertEquals(LoyaltyProgressHeader("Gold", "#FFD700"), blocks.title)
        assertEquals(LoyaltyProgressBar(LoyaltyProgressBar.ProgressBarType.IMAGE, "https://img.example/bar.png"), blocks.progressBar)
        // The action_type "share" maps to SHARE, and the on_click value becomes actionValue.
        assertEquals(listOf(LoyaltyProgressButton.ActionType.SHARE, "invite"), blocks.button!!.let { listOf(it.actionType, it.actionValue) })
        val rest = blocks.statusRest!!
        // Status item 0: the values of the "left" params make the title and their types make
        // leftTypes, while the "right" values are joined, "coin" + ".png" giving "coin.png".
        assertEquals(listOf(listOf("Spend", "500"), listOf("text", "sum"), "coin.png"), listOf(rest.title, rest.leftTypes, rest.value))
        val target = blocks.statusSum!!
        // Status item 1 has unnamed params by position: the first gives the title and left color,
        // the second the value and right color.
        assertEquals(listOf(listOf("to Platinum"), "2000", "#111", "#222"),
            listOf(target.title, target.value, target.textColorLeft, target.textColorRight))
    }

    @Test
    fun `an unknown button action opens the browser and any bar type but image is the plain bar`() {
        val blocks = blocks("""[{"name":"right_upper","value":"More","on_click":{"action_type":"teleport","value":"https://x.example"}},
            {"name":"progress_bar","type":"gradient"}]""")
        // "teleport" is no known action, so the button falls back to BROWSER; the "gradient" bar
        // falls back to BASE.
        assertEquals(LoyaltyProgressButton.ActionType.BROWSER, blocks.button!!.actionType)
        assertEquals(LoyaltyProgressBar.ProgressBarType.BASE, blocks.progressBar!!.type)
        // A null params value reads as an empty list, which gives no title.
        assertEquals(null, blocks("null").title)
    }
}
