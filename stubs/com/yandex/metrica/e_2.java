// Stands in for an obfuscated AppMetrica callback (renamed build): signals that a wait is over.
package com.yandex.metrica;

public interface e_2 {
    void release();
}
