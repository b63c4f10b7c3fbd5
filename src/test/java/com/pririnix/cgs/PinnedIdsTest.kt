package com.pririnix.cgs

import org.junit.Assert.assertEquals
import org.junit.Test

/** aapt's R is the one built: the ids that the given R files state keep their values. */
class PinnedIdsTest {
    @Test
    fun idsOfTheGivenRFilesKeepTheirValues() {
        assertEquals(2131951629, R.style.AppTheme)
        assertEquals(2131886113, R.string.add_new_address_please)
        assertEquals(2130969045, R.styleable.AddPhotoView[R.styleable.AddPhotoView_devide_color])
        assertEquals(2132082696, R.xml.network_security_config)
        assertEquals(2131298555, win.regin.base.R.id.toolbar)
        assertEquals(2131492914, win.regin.base.R.layout.activity_base_layout)
        assertEquals(2131099739, win.regin.base.R.color.color333333)
    }
}
