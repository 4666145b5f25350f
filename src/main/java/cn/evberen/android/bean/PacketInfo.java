/*
 * Two public fields: an int count and a float value, with no accessors.
 */
package cn.evberen.android.bean;

public class PacketInfo {
    public int packetNum;//当前姓名红包数量
    public float pointNum;//当前姓名红包价值
}
