/*
 * Four clinic roles: for a specialist visit, for carrying out a service, for referring to a
 * service, and by the policy's risk; the first three are marked ГП in their comments.
 */
package ru.alsano.app.activity.med;

/**
 * Which clinic list LpusActivity shows, and which event a clinic chosen for a result is sent
 * with. Stored as a Serializable extra, so renaming a constant breaks bundles written earlier.
 */
public enum LpuType {
    Lpu, // ГП - ЛПУ для специалиста
    LpuPlan, // ГП - ЛПУ для проведения услуги
    LpuPrescript, // ГП - ЛПУ, направляющее на услугу
    LpuNotGuaranteeLetter // ЛПУ по риску полиса
}
