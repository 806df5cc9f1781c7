package com.app.common.ui.base.picker.engine.impl;

import app.picker.engine.ImageEngine;

/**
 * The image engine the topic screen's picker is given; loads like {@link ImageEngine}.
 */
public class PicassoEngine extends ImageEngine {
}
