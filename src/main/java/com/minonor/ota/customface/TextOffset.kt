/*
 * Holds the x and y amounts added to text coordinates in the script.
 */
package com.minonor.ota.customface

data class TextOffset(val left: Int, val top: Int)
