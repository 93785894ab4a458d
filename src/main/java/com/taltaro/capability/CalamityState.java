package com.taltaro.capability;

import java.util.Set;

/**
 * Capability 接口：记录玩家已击杀的物种（去重）。
 */
public interface CalamityState
{
    /** 返回已击杀的物种 ID 集合 */
    Set<String> getKilledSpecies();

    /** 设置已击杀的物种 (NBT load) */
    void setKilledSpecies(Set<String> species);

    /** 添加一个物种 ID 到集合。返回是否为新增物种。 */
    boolean addKilledSpecies(String speciesId);

    /** 物种种类数 */
    int getSpeciesCount();

    /** 已应用的击杀数 */
    int getAppliedKills();

    /** 设置已应用的击杀数 */
    void setAppliedKills(int kills);
}
