// Stand-in for Drake StateLayout (com.drake.statelayout, liangjingkanji), not served by Maven
// Central: the states a StateLayout shows.
package com.drake.statelayout

enum class Status { LOADING, EMPTY, ERROR, CONTENT }
