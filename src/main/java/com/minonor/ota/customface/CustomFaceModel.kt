/*
 * Turns a bitmap into a FACE asset by patching a copy of templateRawData. The bitmap becomes
 * little-endian RGB565 pixels written at backgroundStartIndex, each type-5 script command has its
 * x and y shifted by a TextOffset, and a CRC32 over bytes 12 onward is stored at offset 4. The
 * order matters: the inner CRC must cover the patched pixels and script, and the CRC32 in the
 * returned AssetBean covers everything, including that inner CRC.
 */
package com.minonor.ota.customface

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.minonor.bluetooth.toHexString
import com.minonor.bluetooth.toUInt8
import com.minonor.ota.asset.AssetBean
import com.minonor.ota.asset.AssetType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.zip.CRC32

data class CustomFaceModel(val screenWidth: Int, val screenHeight: Int,
                           val backgroundStartIndex: Int,
                           val  scriptStartIndex: Int, val scriptLen: Int, val templateRawData: ByteArray)
{
    fun createAsset(bitmap: Bitmap, textOffset: TextOffset? = null): AssetBean
    {
        // The pixel data fills a fixed region, so the size must match exactly: a 240×240 bitmap
        // yields 240*240*2 = 115200 bytes, and a region that runs past the template end makes
        // arraycopy throw.
        if(  bitmap.width != screenWidth  || bitmap.height != screenHeight) {
            throw IllegalArgumentException("Bitmap尺寸不对，Bitmap的宽高必须和[screenWidth,screenHeight]一致，请对图片进行裁剪再试！")
        }
        val newBackgroundData = createBackgroundData(bitmap)
        Log.e("TAG", "newBackgroundData.size: "+newBackgroundData.size)

        // Patches go into a copy, so templateRawData stays unchanged and the model can build
        // further assets.
        val newRawData: ByteArray = Arrays.copyOf(this.templateRawData, this.templateRawData.size)

        // 拼接一下背景图的数据
        System.arraycopy(newBackgroundData, 0, newRawData, this.backgroundStartIndex, newBackgroundData.size)

        val finalRawData: ByteArray = if(textOffset != null) {
            setCoordinates(newRawData, textOffset)
        } else {
            // With no offset given, y coordinates still move down by 100 and x stays as it is.
            setCoordinates(newRawData,  TextOffset(0, 100))
        }

        // The checksum range starts at offset 12, so writing the result into offsets 4..7 does not
        // change it.
        val crc32Tmp = finalRawData.copyOfRange(12, finalRawData.size)
        val crc = CRC32()
        crc.update(crc32Tmp)
        val crc32 = crc.value.toInt()
        // 使用ByteBuffer进行转换
        val buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
        // Little-endian, so a CRC of 0x12345678 is stored as 78 56 34 12.
        buffer.putInt(crc32)
        // 设置crc32
        System.arraycopy(buffer.array(), 0, finalRawData, 4, 4)

        // Computed last, so it also covers the inner CRC just written.
        val assetCrc32: Int = CRC32().apply { update(finalRawData) }.value.toInt()

        return AssetBean(AssetType.FACE, "Custom Face", finalRawData, assetCrc32)
    }

    // 读取两个字节并合并为UInt16
    private fun getUInt16(byteArray: ByteArray, ofs: Int): Int {
        // Big-endian, unlike the CRC and pixels: bytes 0x01 0x2C give 300.
        val high = byteArray[ofs].toUInt8() shl 8
        val low = byteArray[ofs+1].toUInt8()
        return high or low
    }

    // 写入UInt16到字节数组
    private fun setUInt16(byteArray: ByteArray, ofs: Int, value: Int) {
        // Only the low 16 bits are kept; 300 is written as 0x01 0x2C.
        byteArray[ofs] = (value shr 8).toByte()
        byteArray[ofs + 1] = (value and 0xFF).toByte()
    }

    /**
     * Walks the script one command at a time, advancing index by the table entry for each command
     * byte; a type-5 command holds font, x and y as big-endian 16-bit values at index+1, +3 and
     * +5. The walk stops at command 0, at any byte above 19, or once index reaches scriptLen;
     * scriptLen must be at least 1, because the first byte is read before that check.
     */
    private fun setCoordinates(data: ByteArray, textOffset: TextOffset): ByteArray {
        // 每个命令的参数字节数，索引代表命令字节值
        val cmdParaByteNumList = listOf(1, 4, 8, 7, 7, 11, 15, 12, 13, 15, 8, 3, 4, 5, 7, 19, 9, 15, 17, 9)
        // 提取脚本数据
        val scriptData = ByteArray(scriptLen)
        System.arraycopy(data, this.scriptStartIndex, scriptData, 0, this.scriptLen)
        Log.e("TAG","scriptData: ${scriptData.toHexString(' ')}")
        var index = 0
        var done = false // 用来模拟goto语义的标志位

        while (true) {
            val cmd = scriptData[index].toUInt8()
            Log.e("TAG","cmd: $cmd")
            when (cmd) {
                1,2,3,4,6,7,8,9,10,11,12,13,14,15,16,17,18,19 -> {
                    index = index + cmdParaByteNumList[cmd]
                }
                0 -> { // cmdEnd
                    index+= cmdParaByteNumList[0]
                    done = true
                }
                5 -> { // 平移文字坐标
                    val font = getUInt16(scriptData, index + 1)
                    val x = getUInt16(scriptData,   (index + 2) + 1)
                    val y = getUInt16(scriptData,   (index + 4) + 1)
                    Log.e("TAG","x,y = (${x},${y})")

                    // Example: x=20, y=30 with TextOffset(0, 100) becomes (20, 130), stored as 00
                    // 14 and 00 82, and index then moves 11 bytes ahead.
                    val retX = x + textOffset.left
                    val retY = y + textOffset.top
                    setUInt16( (scriptData),( (index + 2) + 1),  (retX))
                    setUInt16( (scriptData),( (index + 4) + 1),  (retY))

                    Log.e("回读","x,y = (${getUInt16(scriptData,  ( (index + 2) + 1))},${getUInt16(scriptData,  ( (index + 4) + 1))})")
                    index+= cmdParaByteNumList[5]
                }
                else -> {
                    done = true // 处理未预期的cmd值
                }
            }
            if(done || index >= scriptLen)
            {
                break
            }
        }

        val finalRawData = data.copyOf() // 复制原始数据以避免修改原始数组
        System.arraycopy(scriptData, 0, finalRawData, this.scriptStartIndex, this.scriptLen) // 将修改后的脚本数据复制回完整数据的正确位置
        return finalRawData
    }

    private fun createBackgroundData(bitmap: Bitmap): ByteArray {
        val byteList = mutableListOf<Byte>()

        // Row-major order: the top row from left to right, then each row below it.
        for (y in 0 until bitmap.height) {
            for (x in 0 until bitmap.width) {
                val pixelColor = bitmap.getPixel(x, y)

                // 提取RGB分量
                val reverseR = Color.red(pixelColor)
                val reverseG = Color.green(pixelColor)
                val reverseB = Color.blue(pixelColor)

                // 转换为RGB565，低字节在前
                val color: Int = ((reverseB shr 3) and 0x1F) or
                        ((((reverseR shr 3) and 0x1F) shl 11) or (((reverseG shr 2) and 0x3F) shl 5))
                // Red takes the top 5 bits, green the middle 6 and blue the low 5, and alpha is
                // dropped; pure red (255,0,0) gives 0xF800, stored as 00 F8.
                byteList.add((color and 0xFF).toByte())
                byteList.add(((color and 0xFF00) shr 8).toByte())
            }
        }

        return byteList.toByteArray()
    }

    /**
     * Compares templateRawData by content, since the data-class default would compare only array
     * references; hashCode uses the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomFaceModel

        if (screenWidth != other.screenWidth) return false
        if (screenHeight != other.screenHeight) return false
        if (backgroundStartIndex != other.backgroundStartIndex) return false
        if (scriptStartIndex != other.scriptStartIndex) return false
        if (scriptLen != other.scriptLen) return false
        if (!templateRawData.contentEquals(other.templateRawData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenWidth
        result = 31 * result + screenHeight
        result = 31 * result + backgroundStartIndex
        result = 31 * result + scriptStartIndex
        result = 31 * result + scriptLen
        result = 31 * result + templateRawData.contentHashCode()
        return result
    }
}
