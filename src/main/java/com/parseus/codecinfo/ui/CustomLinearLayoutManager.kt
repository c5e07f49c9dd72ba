package com.parseus.codecinfo.ui

import androidx.recyclerview.widget.LinearLayoutManager

/** A LinearLayoutManager (it needs no context) for the lists. */
class CustomLinearLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false)
