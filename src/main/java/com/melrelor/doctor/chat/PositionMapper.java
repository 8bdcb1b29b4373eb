/*
 * Maps a pager position to another integer, such as the key behind that page.
 */
package com.melrelor.doctor.chat;

public interface PositionMapper {
    public int mapPosition(int position);
}
