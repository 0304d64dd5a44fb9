package com.valnetra.sports.common.base.template;

import java.io.Serializable;

/** Common parent of the server data beans. */
public class BaseBean implements Serializable {
}
