/*
 * Converts a grid cell status code into its constant: 1 open to draw, 2 being drawn, 3 taken.
 */
package com.pririnix.cgs.entity.enumtype

/*
    BoxCellStatusSale   = 1 //可以抽取
    BoxCellStatusOnDraw = 2 //已被抽
    BoxCellStatusSold   = 3 //已被抽走
 */
enum class CellStatus(val status: Int) {
    BoxCellStatusSale(1),
    BoxCellStatusOnDraw(2),
    BoxCellStatusSold(3)
    ;

    companion object{
        /**
         * Null or any code outside 1 to 3 returns null, so callers must handle a missing status.
         */
        fun build(status: Int ?): CellStatus? {
            for (entity in CellStatus.values()){
                if (entity.status == status) return entity
            }
            return null
        }
    }
}
