// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the cache modes the app names.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
