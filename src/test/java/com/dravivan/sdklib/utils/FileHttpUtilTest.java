/*
 * Pins the exact URL strings FileHttpUtil builds for files and heads, using the host and port set
 * in setUp.
 */
package com.dravivan.sdklib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 文件下载地址：文件 ID 的前两位接在 downLoad 之后，头像按十六进制 ID 分组。 */
@RunWith(RobolectricTestRunner.class)
public class FileHttpUtilTest {

    @Before
    public void setUp() {
        // These are static fields, so the host and port set here hold for every URL built below.
        FileHttpUtil.ipText = "127.0.0.1";
        FileHttpUtil.portText = "18602";
    }

    @Test
    public void fileUrlsCarryTheIdPrefixAndType() {
        // Per the expected strings, ft follows the method (1 for pictures, 3 for video) and u
        // follows the purpose (1 for IM, 2 for data).
        assertEquals("http://127.0.0.1:18602/file/downLoadab?ft=1&u=1&fid=ab12",
                FileHttpUtil.getPicUrl("ab12", FileHttpUtil.IM_FILE_PURPOSE));
        assertEquals("http://127.0.0.1:18602/file/downLoadcd?ft=3&u=2&fid=cd34",
                FileHttpUtil.getVideoUrl("cd34", FileHttpUtil.DATA_FILE_PURPOSE));
        assertEquals("", FileHttpUtil.getFileUrl(null, FileHttpUtil.IM_FILE_PURPOSE));
    }

    @Test
    public void headUrlsAreGroupedByHexId() {
        assertEquals("http://127.0.0.1:18602/file/downLoadHead1?ft=8&u=3&fid=4C4B40",
                FileHttpUtil.getHeadUrl("4C4B40"));
        // An id that does not parse as hex falls into group 0 with fid 00000000.
        assertEquals("http://127.0.0.1:18602/file/downLoadHead0?ft=8&u=3&fid=00000000",
                FileHttpUtil.getHeadUrl("not-hex"));
    }
}
